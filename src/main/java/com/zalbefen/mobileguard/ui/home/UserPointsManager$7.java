/*
 * Click listener for the right button of the dialog that UserPointsManager.showSignResult builds;
 * it only dismisses the dialog and starts nothing else.
 */
package com.zalbefen.mobileguard.ui.home;

import android.view.View;

import com.zalbefen.mobileguard.support.DialogFactory;

class UserPointsManager$7 implements View.OnClickListener {

    final UserPointsManager manager;

    final DialogFactory factory;

    UserPointsManager$7(final UserPointsManager userPointsManager, final DialogFactory dialogFactory) {
            this.manager = userPointsManager;
            this.factory = dialogFactory;
        }

        @Override
        public void onClick(View v) {
            factory.dismiss();

        }

    }
