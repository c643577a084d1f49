/*
 * Checks two custom views under Robolectric: a tab cursor whose width and position follow its slot
 * count and offset, and a text view that builds one styled string from pieces. Each test builds
 * its view in code, drives it directly, then reads back measurements or spans.
 */
package com.zenviren.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import com.zenviren.cheyoufuwu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonViewsTest {
    private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** MyOrderActivity's numbers: a 1080px row of 3 tabs gives 360px slots. */
    @Test
    public void cursorIsOneSlotWideAndMovesByOffset() {
        // The slot count comes only from the cursor_count attribute, so a built attribute set
        // takes the place of XML inflation.
        CursorView cursor = new CursorView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cursor_count, "3").build());
        FrameLayout row = new FrameLayout(activity);
        row.addView(cursor, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 6));
        // The row must be measured and laid out before getMeasuredWidth means anything; the cursor
        // gets 1080 / 3 = 360 px.
        row.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6, MeasureSpec.EXACTLY));
        row.layout(0, 0, 1080, 6);
        assertEquals(3, cursor.getCursorCount());
        assertEquals(360, cursor.getMeasuredWidth());

        // An offset of one and a half slots, 540 px; the cursor sits at left 0, so getX is 0 +
        // 540.
        cursor.setTranslateX(360 + 180);
        assertEquals(540f, cursor.getX(), 0f);
    }

    @Test
    public void piecesRenderAsSpansAndResetDropsThem() {
        SpanableTextView text = new SpanableTextView(activity, null);
        text.addPiece(new SpanableTextView.Piece.Builder("¥").textSizeRelative(1.5f).textColor(Color.RED).build());
        text.addPiece(new SpanableTextView.Piece.Builder("25.0").strike().build());
        text.display();
        Spanned shown = (Spanned) text.getText();
        assertEquals("¥25.0", shown.toString());
        // Pieces join in order, so "¥" covers 0 to 1 and "25.0" covers 1 to 5, and each piece's
        // styles must stay inside its own range.
        assertEquals(1.5f, shown.getSpans(0, 1, RelativeSizeSpan.class)[0].getSizeChange(), 0f);
        assertEquals(Color.RED, shown.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(0, shown.getSpans(1, 5, ForegroundColorSpan.class).length);
        assertEquals(0, shown.getSpans(0, 1, StrikethroughSpan.class).length);
        assertEquals(1, shown.getSpans(1, 5, StrikethroughSpan.class).length);

        // After reset only the new piece shows, so the earlier text and spans are gone.
        text.reset();
        text.addPiece(new SpanableTextView.Piece.Builder("30.0").build());
        text.display();
        assertEquals("30.0", text.getText().toString());
    }
}
