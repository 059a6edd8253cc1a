/*
 * Lets the user pick a time limit on a six-section seek bar and keeps the chosen section index
 * through SPHelper. The stored index is loaded into the bar in initView and written back in
 * onStop. onDestroy then calls TimeLimitService.update; Android runs it after onStop, so the
 * service is told only after the new value is saved. The bar's track, thumb and bubble colours
 * follow the current section.
 */
package com.garvetec.pad.ui.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.garvetec.pad.R;
import com.garvetec.pad.databinding.ActivityTimeLimitBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.service.TimeLimitService;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.base.IContract;
import com.xw.repo.BubbleSeekBar;

public class TimeLimitActivity extends BaseActivity<ActivityTimeLimitBinding, IContract, BasePresenter<IContract>> {


    @Override
    public BasePresenter<IContract> initPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView() {
        super.initView();

        // 返回
        getBinding().ivBack.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                finish();
            }
        });

        // 自定义时间
        getBinding().seekTime.setCustomSectionTextArray((sectionCount, array) -> {
            array.clear();
            array.put(0, "不限制");
            array.put(1, "30");
            array.put(2, "45");
            array.put(3, "60");
            array.put(4, "90");
            array.put(5, "120");
            return array;
        });

        getBinding().seekTime.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // One colour is chosen for three parts of the bar: sections 0 to 3 give green,
                // section 4 gives red, and section 5 or higher gives the accent colour. For
                // example, progress 4 is the 90 label and turns the bar red.
                int color;
                if(progress <= 3) {
                    color = ContextCompat.getColor(TimeLimitActivity.this, R.color.color_green);
                } else if(progress <= 4) {
                    color = ContextCompat.getColor(TimeLimitActivity.this, R.color.color_red);
                } else {
                    color = ContextCompat.getColor(TimeLimitActivity.this, R.color.colorAccent);
                }
                bubbleSeekBar.setSecondTrackColor(color);
                bubbleSeekBar.setThumbColor(color);
                bubbleSeekBar.setBubbleColor(color);
            }
        });
        getBinding().seekTime.setProgress(SPHelper.getTimeLimit());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the section index, not the label value, so choosing the 60 label stores 3. onStop
        // also runs when the screen is only hidden, so the choice is kept even if the activity is
        // not destroyed.
        SPHelper.setTimeLimit(getBinding().seekTime.getProgress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TimeLimitService.update(this);

    }
}
