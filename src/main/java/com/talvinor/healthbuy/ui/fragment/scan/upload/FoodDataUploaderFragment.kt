package com.talvinor.healthbuy.ui.fragment.scan.upload

/**
 * Three pictures are taken, indexed 0 nutrition, 1 ingredient, 2 name.
 */
private const val UPLOADER_PICTURE_SIZE = 3
private const val UPLOADER_INGREDIENT_INDEX = 1
private const val UPLOADER_NAME_INDEX = 2
private const val UPLOADER_NUTRITION_INDEX = 0
private const val UPLOADER_ARROW_TRANSLATION_DURATION_MILLISECOND = 2000L
private const val UPLOADER_MAP_NAME_KEY = "name"
private const val UPLOADER_MAP_INGREDIENT_KEY = "ingredient"
private const val UPLOADER_MAP_NUTRITION_KEY = "nutrition"
/**
 * The arrow swings between +50 and -50 on translationX, over 2000 ms.
 */
private const val UPLOADER_ARROW_TRANSLATION_DISTANCE_RIGHT_X = 50f
private const val UPLOADER_ARROW_TRANSLATION_DISTANCE_LEFT_X = -50f
private const val UPLOADER_ARROW_ANIMATION_TRANSLATION_X_NAME = "translationX"
