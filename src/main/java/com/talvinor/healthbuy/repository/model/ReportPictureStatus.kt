package com.talvinor.healthbuy.repository.model

/**
 * Steps of one photo in a food report.
 */
enum class ReportPictureStatus {
    /**
     * The entries follow a photo's steps in order, except Failed.
     */
    Init,
    Picking,
    Picked,
    Resized,
    Uploading,
    Uploaded,
    Failed
}
