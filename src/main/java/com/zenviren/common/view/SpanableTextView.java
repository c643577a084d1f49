package com.zenviren.common.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView made of pieces, each with its own relative size, colour and strike-through. addPiece
 * appends, display() shows the pieces added so far, reset() drops them.
 */
public class SpanableTextView extends TextView {
    private List<Piece> mPieces = new ArrayList<Piece>();

    public SpanableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPiece(Piece piece) {
        mPieces.add(piece);
    }

    /**
     * Renders the pieces added so far, in order.
     */
    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : mPieces) {
            int start = builder.length();
            builder.append(piece.text);
            int end = builder.length();
            builder.setSpan(new RelativeSizeSpan(piece.textSizeRelative), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (piece.textColor != null) {
                builder.setSpan(new ForegroundColorSpan(piece.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (piece.strike) {
                builder.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    /**
     * Drops the pieces and the text they showed.
     */
    public void reset() {
        mPieces.clear();
        setText(null);
    }

    /** 一段文字及其样式 */
    public static class Piece {
        private String text;
        private float textSizeRelative = 1f;
        /** null keeps the view's own colour */
        private Integer textColor;
        private boolean strike;

        public static class Builder {
            private Piece piece = new Piece();

            public Builder(String text) {
                piece.text = text;
            }

            /** Size as a multiple of the view's text size. */
            public Builder textSizeRelative(float textSizeRelative) {
                piece.textSizeRelative = textSizeRelative;
                return this;
            }

            public Builder textColor(int textColor) {
                piece.textColor = textColor;
                return this;
            }

            public Builder strike() {
                piece.strike = true;
                return this;
            }

            public Piece build() {
                return piece;
            }
        }
    }
}
