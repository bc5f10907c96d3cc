/*
 * Click listener for the left button of the dialog that UserPointsManager.showSignResult builds.
 * It closes the dialog first, then opens RankActivity from the given context. It passes the total
 * points and rank captured when the dialog was built, under the extras "userSumPoints" and
 * "userSortRank".
 */
package com.zalbefen.mobileguard.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.home.rank.RankActivity;

class UserPointsManager$6 implements View.OnClickListener {

    final UserPointsManager manager;

    final Context context;

    final DialogFactory factory;

    /**
     * These are int copies taken from the entity when the dialog was built, so later changes to
     * that entity do not alter what the rank screen receives.
     */
    final int userSumPoints;

    final int userSortRank;

    UserPointsManager$6(final UserPointsManager userPointsManager, final DialogFactory dialogFactory, final Context context, final int userSumPoints, final int userSortRank) {
            this.manager = userPointsManager;
            this.factory = dialogFactory;
            this.context = context;
            this.userSumPoints = userSumPoints;
            this.userSortRank = userSortRank;
        }

        @Override
        public void onClick(View v) {
            this.factory.dismiss();

            //jump to rank activity
            Intent intent = new Intent(this.context, RankActivity.class);
            intent.putExtra("userSumPoints",this.userSumPoints);
            intent.putExtra("userSortRank",this.userSortRank);
            this.context.startActivity(intent);
        }
    }
