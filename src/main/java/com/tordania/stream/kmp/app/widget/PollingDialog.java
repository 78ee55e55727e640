/*
 * Dialog for answering a poll. newInstance stores the poll, the caller sets a Listener, and
 * onCreateDialog lists the answers as single-choice items. Tapping an item records its index in
 * checked. The Kirim button turns that index back into the answer's id and passes it, with the
 * poll's id, to the listener.
 */
package com.tordania.stream.kmp.app.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.tordania.stream.kmp.app.data.api.response.sport.PollingResponse;

/**
 * Shows a poll's question with its answers to choose from, and hands the chosen answer on.
 */
public class PollingDialog extends DialogFragment {

    public interface Listener {
        void onSubmitPolling(int id_polling, int id_answer);
    }

    private PollingResponse.PollingInfo polling;
    private Listener listener;
    /**
     * Holds an index into polling.jawaban, not an answer id; it starts at 0, so the first answer
     * is preselected.
     */
    private int checked = 0;

    public static PollingDialog newInstance(PollingResponse.PollingInfo polling) {
        PollingDialog dialog = new PollingDialog();
        dialog.polling = polling;
        return dialog;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Answer texts are copied in list order, so position i in the dialog is jawaban.get(i).
        String[] answers = new String[polling.jawaban.size()];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = polling.jawaban.get(i).jawaban;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(polling.pertanyaan)
                .setSingleChoiceItems(answers, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only records the choice; nothing is sent until the button is pressed.
                        checked = which;
                    }
                })
                .setPositiveButton("Kirim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For example, tapping the third item sets checked to 2, and this sends
                        // jawaban.get(2).id. setListener must have been called before the user
                        // submits.
                        listener.onSubmitPolling(polling.id_polling, polling.jawaban.get(checked).id);
                    }
                })
                .create();
    }
}
