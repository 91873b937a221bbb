/*
 * Turns the repository's list of last week's wins into display rows, one per prize level. The
 * fragment calls parseLastWeekWinner each time lastWeekWinners changes, and the result reaches the
 * screen through lastWeekWinnerShowList; fetchLastWeekWinners asks the repository to reload.
 */
package com.talvinor.healthbuy.ui.fragment.home.lottery.winner

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvinor.healthbuy.network.model.event.Win
import com.talvinor.healthbuy.repository.model.PrizesLevel
import com.talvinor.healthbuy.repository.utils.StringCheck
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class WeeklyLotteryLastWeekWinnerViewModel(application: Application) :
    HBBaseViewModel(application) {

    private var winnerListModel = MutableLiveData<List<LastWeekWinner>>()

    val lastWeekWinners = hbRepo.lastWeekWinners

    val lastWeekWinnerShowList: LiveData<List<LastWeekWinner>> get() = winnerListModel

    // Groups the masked winner names by prize level, then orders them by level value 1..6
    fun parseLastWeekWinner(wins: List<Win>) {
        val prizeWinMap = HashMap<PrizesLevel, LastWeekWinner>()
        wins.forEach {
            // Wins with no winner name, or whose prize level matches no PrizesLevel name, are
            // skipped.
            it.draw?.user?.contact?.name?.let { winnerName ->
                val prizeLevel = PrizesLevel.entries.firstOrNull { level -> level.name == it.prize.level } ?: return@let
                if (prizeWinMap[prizeLevel] !=null) {
                    val levelWinners = prizeWinMap[prizeLevel]!!
                    // The row is updated in place, so a level with two winners ends with both
                    // masked names on separate lines; its title and prize name come from the first
                    // win seen.
                    levelWinners.winners += "\n" + StringCheck.winnerNameToStars(winnerName)
                    prizeWinMap[prizeLevel] = levelWinners
                }
                else {
                    prizeWinMap[prizeLevel] =
                        LastWeekWinner(it.prize.levelString,
                            it.prize.name,
                            StringCheck.winnerNameToStars(winnerName)
                        )
                }
            }
        }
        val sortedList = mutableListOf<LastWeekWinner>()
        // Levels are listed 1 to 8, as on the drawing page.
        for (i in 1..8) {
            prizeWinMap[PrizesLevel.getByValue(i)]?.let {
                sortedList.add(it)
            }
        }
        // postValue delivers the list later on the main thread, so this may also be called from a
        // background thread.
        winnerListModel.postValue(sortedList)
    }

    fun fetchLastWeekWinners() {
        hbRepo.getWeekWinner(true, false)
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }


}
