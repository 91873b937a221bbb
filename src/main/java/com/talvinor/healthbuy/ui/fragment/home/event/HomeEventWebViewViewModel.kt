/*
 * Keeps the event id taken from the fragment arguments and asks the repository to fetch that
 * event. The result is read back through currentHealthBuyEvent, a LiveData supplied by the
 * repository.
 */
package com.talvinor.healthbuy.ui.fragment.home.event

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.talvinor.healthbuy.repository.model.HealthBuyEvent
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class HomeEventWebViewViewModel(application: Application): HBBaseViewModel(application) {

    private var currentHBEventId = 0
    val currentHealthBuyEvent:LiveData<HealthBuyEvent> = getHbRepo().getCurrentHealthBuyEvent()

    fun setArgument(arguments: Bundle?){
        arguments?.let {
            // If the Bundle has no "detail_id" key, the id becomes 0; if the Bundle is null, the
            // previous id is kept.
            currentHBEventId = it.getInt("detail_id", 0)
        }
    }

    fun getEvent(){
        getHbRepo().getHealthBuyEventById(currentHBEventId)
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) {

    }
}
