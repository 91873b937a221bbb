package com.talvinor.healthbuy.repository.model

// data class holding a list of BuyItem and their total count
data class BuyItems(var buyItems:List<BuyItem>,var total:Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyItems) return false

        if (buyItems != other.buyItems) return false
        if (total != other.total) return false

        return true
    }

    override fun hashCode(): Int {
        // Includes the list hash, so equal item lists with the same total give equal hashes,
        // matching equals.
        return buyItems.hashCode() * 31 + total.hashCode()
    }

}
