/*
 * Walks the monitoring tab in one test. After login, the third child of MainActivity's bottom tab
 * bar is clicked and the services list is awaited. The first service is then followed to its info
 * screen, where the name, title, button label, charges and answers are checked. The second answer
 * is followed to its detail. Every hop checks the started intent before follow builds the next
 * screen.
 */
package com.garteno.concentrate.exam;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.examination.ExaminationInfoActivity;
import com.garteno.concentrate.ui.examination.ExamineAnswerInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J28: the monitoring tab lists the services, one opens with its Q&A, charges and an answer. */
public class BrowseServicesTest extends ExamScreens {

    @Test
    public void monitoringTabOpensAServiceAndAnAnswer() {
        login();
        MainActivity main = start(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.v_home_tab)).getChildAt(2).performClick();
        // The tab's content appears only after the click, so the list id is awaited before the
        // lookup.
        waitFor(() -> main.findViewById(R.id.rcv) != null);
        // devices (type 1) first, then the other services
        RecyclerView services = rows(list(main.getWindow().getDecorView(), R.id.rcv), 4);
        assertEquals("动态心电监测", text(row(services, 0), R.id.tv_title));
        assertEquals("心脏彩超检查", text(row(services, 2), R.id.tv_title));

        row(services, 0).performClick();
        Intent intent = started(main);
        assertEquals(ExaminationInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The first service must pass its id 4001 and type 1 as string extras.
        assertEquals("4001", intent.getStringExtra("id"));
        assertEquals("1", intent.getStringExtra("type"));
        ExaminationInfoActivity info = follow(intent);
        // The info screen fills its detail asynchronously. A non-empty name marks that load as
        // done before the other texts are compared.
        waitFor(() -> !text(info, R.id.tv_name).isEmpty());
        assertEquals("单导联动态心电记录仪", text(info, R.id.tv_name));
        assertEquals("动态心电监测介绍", text(info, R.id.tv_title_name));
        assertEquals("心脏检测服务购买", text(info, R.id.tv_commit));
        RecyclerView charges = rows(list(info.getWindow().getDecorView(), R.id.rcv_charge), 2);
        assertEquals("500元，归还后原路退回", text(row(charges, 0), R.id.tv_price));

        RecyclerView answers = rows(list(info.getWindow().getDecorView(), R.id.rcv_answer), 2);
        row(answers, 1).performClick();
        // Row 1 is the second answer. Its title and content must reach ExamineAnswerInfoActivity.
        ExamineAnswerInfoActivity answer = follow(started(info));
        assertEquals("答疑详情", text(answer, R.id.tv_title_name));
        assertEquals("多久出报告？", text(answer, R.id.tv_message_title));
        assertEquals("设备归还后48小时内出具报告。", text(answer, R.id.tv_content));
    }
}
