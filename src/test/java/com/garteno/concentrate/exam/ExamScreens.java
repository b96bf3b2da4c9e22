package com.garteno.concentrate.exam;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.concentrate.AppTest;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the examination tests: delayed refreshes, list rows, texts. */
abstract class ExamScreens extends AppTest {

    /** Lets the screens' delayed work (the lists' auto refresh after 100 ms) run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Runs the body with the app's requests sent to a closed port: every answer is a network failure. */
    static void offline(Runnable body) {
        System.setProperty("concentrate.backend", "http://127.0.0.1:1");
        try {
            body.run();
        } finally {
            System.setProperty("concentrate.backend", backend.origin());
        }
    }

    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** Waits until the list holds n rows. */
    static RecyclerView rows(final RecyclerView list, final int n) {
        settle();
        waitFor(() -> list.getAdapter().getItemCount() == n);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list;
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

}
