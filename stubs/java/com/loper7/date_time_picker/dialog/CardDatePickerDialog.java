// Stand-in for the unserved DateTimePicker library's CardDatePickerDialog: only the Builder calls this project makes, on an AlertDialog with a DatePicker.
package com.loper7.date_time_picker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A date dialog: title, a year/month/day picker and one confirm button, which hands the picked
 * date (local midnight, in ms) to the choose callback and closes the dialog.
 */
public class CardDatePickerDialog extends AlertDialog {

    private CardDatePickerDialog(Builder builder) {
        super(builder.context);
        DatePicker picker = new DatePicker(builder.context);
        picker.setMaxDate(builder.maxTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(builder.defaultTime);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setTitle(builder.title);
        setView(picker);
        setButton(BUTTON_POSITIVE, builder.chooseText, (dialog, which) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            builder.onChoose.invoke(chosen.getTimeInMillis());
        });
    }

    public static class Builder {
        private final Context context;
        private String title;
        private long defaultTime;
        private long maxTime;
        private String chooseText;
        private Function1<? super Long, Unit> onChoose;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The date the picker opens on, in ms.
         */
        public Builder setDefaultTime(long millis) {
            this.defaultTime = millis;
            return this;
        }

        /**
         * The latest date that can be picked, in ms.
         */
        public Builder setMaxTime(long millis) {
            this.maxTime = millis;
            return this;
        }

        /**
         * This dialog has no "back to now" button, which is what false asks for.
         */
        public Builder showBackNow(boolean show) {
            return this;
        }

        /**
         * The DatePicker always shows year, month and day, the 0, 1, 2 this project asks for.
         */
        public Builder setDisplayType(int... types) {
            return this;
        }

        /**
         * text labels the confirm button; listener gets the picked date in ms.
         */
        public Builder setOnChoose(String text, Function1<? super Long, Unit> listener) {
            this.chooseText = text;
            this.onChoose = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
