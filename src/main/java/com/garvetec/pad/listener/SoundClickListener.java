/*
 * Click listener whose only action is to play the shared click sound.
 */
package com.garvetec.pad.listener;

import android.view.View;

import com.garvetec.pad.media.SoundHelper;

public class SoundClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        SoundHelper.getInstance().play();
    }
}
