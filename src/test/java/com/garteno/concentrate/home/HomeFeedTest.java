/*
 * Checks the home feed. A package row opens its detail with its price, and a banner opens its page
 * in the news screen with no toast. A row rebound to an item with an empty image URL clears its
 * picture, and a scanned doctor QR code opens that doctor. The QR test writes a real PNG and gives
 * its path through a system property. The finally block clears the property and deletes the file
 * even if an assertion fails.
 */
package com.garteno.concentrate.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.HomeServerListAdapter;
import com.garteno.concentrate.entity.RecommendDataBean;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.common.NewsDetailActivity;
import com.garteno.concentrate.ui.home.DoctorDetailActivity;
import com.garteno.concentrate.ui.home.ServerDetailActivity;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qinq.library.base.MyRecylerViewHolder;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFeedTest extends HomeTest {

    /** J13: the feed's package opens its detail; a banner opens its page as news, with no error. */
    @Test
    public void feedAndBannerOpenTheirItems() {
        login();
        MainActivity main = start(MainActivity.class, null);
        // The feed must show at least two rows: row 0 holds the banner image and row 1 opens the
        // package detail.
        RecyclerView feed = rows(main, 2);
        Intent detail = tap(main, feed, 1);
        assertEquals(ServerDetailActivity.class.getName(), detail.getComponent().getClassName());
        ServerDetailActivity server = follow(detail);
        waitFor(() -> !text(server, R.id.tv_price).isEmpty());
        assertEquals("¥69.00元", text(server, R.id.tv_price));

        row(feed, 0).findViewById(R.id.img).performClick();
        Intent banner = started(main);
        assertTrue(banner.getStringExtra("url").endsWith("rest/system/carousel/detail.do?id=5001"));
        NewsDetailActivity news = follow(banner);
        assertTrue(texts(news).contains("心脏健康月义诊活动"));
        ImageView collect = news.findViewById(R.id.iv_right_collect);
        // The collect icon must settle on the grey drawable, and no toast may have appeared along
        // the way.
        waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.like_gray);
        assertNull(toast());
    }

    /** A feed row recycled for an item without a picture shows none, not the last item's. */
    @Test
    public void feedRowWithoutPictureShowsNone() {
        login();
        MainActivity main = start(MainActivity.class, null);
        RecyclerView feed = rows(main, 2);
        // Row 1 must first show a picture, so that clearing it below can be seen.
        ImageView img = row(feed, 1).findViewById(R.id.iv_img);
        waitFor(() -> img.getDrawable() != null);
        // The JSON keys are spelled as the bean's fields expect; the empty imageUrl is the case
        // under test.
        RecommendDataBean.RecommendBean bare = new Gson().fromJson("{\"resouceType\":\"1\",\"title\":\"无图\",\"imageUrl\":\"\"}", RecommendDataBean.RecommendBean.class);
        // A new adapter binds the bare item into row 1's existing holder, as a recycled holder is
        // rebound, so img is the view whose drawable is checked.
        new HomeServerListAdapter(main, Collections.singletonList(bare), R.layout.item_home_server)
                .onBindViewHolder((MyRecylerViewHolder) feed.getChildViewHolder(row(feed, 1)), 0);
        assertNull(img.getDrawable());
    }

    /** J14: a scanned doctor code opens that doctor. */
    @Test
    public void scannedDoctorCodeOpensTheDoctor() throws Exception {
        login();
        // The payload names the doctor category and id 501, and is encoded as a 200 by 200 module
        // matrix.
        BitMatrix qr = new QRCodeWriter().encode("{\"category\":\"doctor\",\"id\":\"501\"}", BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Set modules become black (0) and the rest white, giving a plain RGB image.
                img.setRGB(x, y, qr.get(x, y) ? 0 : 0xffffff);
            }
        }
        File png = File.createTempFile("doctor", ".png");
        ImageIO.write(img, "png", png);
        System.setProperty("concentrate.qrImage", png.getPath());
        try {
            MainActivity main = start(MainActivity.class, null);
            main.findViewById(R.id.iv_qr).performClick();
            Intent doctor = started(main);
            assertEquals(DoctorDetailActivity.class.getName(), doctor.getComponent().getClassName());
            DoctorDetailActivity screen = follow(doctor);
            waitFor(() -> "王建国".equals(text(screen, R.id.tv_name)));
        } finally {
            System.clearProperty("concentrate.qrImage");
            png.delete();
        }
    }
}
