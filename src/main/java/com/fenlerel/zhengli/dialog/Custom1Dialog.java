/*
 * Builds a language-picker dialog. The Builder collects a title, button labels and click
 * listeners. create() inflates the dialog layout, fills its RecyclerView with the languages from
 * Utils.getLanguag and marks the one matching the saved setting. Pressing the positive button
 * reads the adapter's selected position, stores that language upper-cased in Constants.language
 * and through SettingSPUtils, switches the app language with LanguageUtil, then calls the caller's
 * listener. Every setter must run before create(), which reads the Builder's fields once; the
 * dialog uses the R.style.Dialog theme.
 */
package com.fenlerel.zhengli.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.LanguageAdapter;
import com.fenlerel.zhengli.adapter.entity.LanguagEntity;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.utils.LanguageUtil;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.fenlerel.zhengli.utils.Utils;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.List;
import java.util.Locale;

/**
 * 只替换内容,采用RecyclerView
 */
public class Custom1Dialog extends Dialog {
    public Custom1Dialog(Context context) {
        super(context);
    }

    private LanguageAdapter adapter;

    public Custom1Dialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Fluent builder: each setter stores one value and returns this so calls can be chained, and
     * create() turns the stored values into a dialog.
     */
    public static class Builder {
        private String message;
        private String title;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        /**
         * Used to resolve string resources, look up the inflater, construct the dialog and, on
         * confirm, change the app language.
         */
        private Activity context;
        /**
         * Stays null unless setAdapter is called; create() builds and fills its own adapter only
         * in that case.
         */
        private LanguageAdapter adapter;
        private DialogInterface.OnClickListener
                positiveButtonClickListener,
                negativeButtonClickListener;

        public Builder(Activity context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAdapter(LanguageAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Custom1Dialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final Custom1Dialog dialog = new Custom1Dialog(context, R.style.Dialog);
            // Inflated with a null parent, so the layout's size comes from the LayoutParams passed
            // when it is added to the dialog.
            View layout = inflater.inflate(R.layout.dialog1_normal_layout, null);
            //决定dialog的大小
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);

            // When an adapter came from setAdapter, this whole block is skipped, so the
            // RecyclerView setup, the adapter binding and the preselection below happen only for
            // the self-built adapter.
            if (adapter == null) {
                adapter = new LanguageAdapter();
                List<LanguagEntity> languag = Utils.getLanguag(context);
                adapter.refresh(languag);
                WidgetUtils.initRecyclerView(recyclerView);
                recyclerView.setAdapter(adapter);
                // Refreshes the shared Constants.language from the saved preference so the
                // preselection and other readers of Constants see the same value.
                Constants.language = SettingSPUtils.getLanguage();
                MyLog.d("language==" + Constants.language);
                // Compares case-insensitively by upper-casing both sides with Locale.ROOT, e.g. a
                // saved "en" matches an entry of type "EN"; the loop never breaks, so with
                // duplicates the last match is selected, and with no match setPos is never called.
                for (int i = 0; i < languag.size(); i++) {
                    if (Constants.language.toUpperCase(Locale.ROOT).equals(languag.get(i).getType().toUpperCase(Locale.ROOT))) {
                        adapter.setPos(i);
                    }
                }
            }

            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // set the confirm button

            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(positiveButtonText);
                // With a label but no listener, the button is shown but does nothing, and the
                // chosen language is not saved.
                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Stored upper-cased, e.g. type "en" is saved as "EN", while
                                    // changeAppLanguage below receives the type in its original
                                    // case.
                                    Constants.language = adapter.getItem(adapter.getPos()).getType().toUpperCase(Locale.ROOT);

                                    SettingSPUtils.setLanguage(Constants.language);

                                    LanguageUtil.changeAppLanguage(context, adapter.getItem(adapter.getPos()).getType());

                                    // Runs only after the language has been saved and applied,
                                    // passing the dialog and BUTTON_POSITIVE as DialogInterface
                                    // listeners expect.
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(
                        View.GONE);
            }

            dialog.setContentView(layout);
            return dialog;
        }
    }
}
