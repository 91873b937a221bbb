package com.talvinor.healthbuy.repository.model

/**
 * Where an avatar stands for the user: chosen, owned, to be downloaded or to be bought.
 */
enum class AvatarState {
    /**
     * Unknown is none of the four states the comment above names.
     */
    Unknown,
    Chosen,
    Owned,
    NeedDownload,
    NeedToBuy
}
