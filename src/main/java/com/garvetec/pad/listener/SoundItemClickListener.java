/*
 * Adapter item-click listener that plays the shared click sound for any item, whatever its
 * adapter, view or position.
 */
package com.garvetec.pad.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvetec.pad.media.SoundHelper;

public class SoundItemClickListener implements OnItemClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SoundHelper.getInstance().play();
    }
}
