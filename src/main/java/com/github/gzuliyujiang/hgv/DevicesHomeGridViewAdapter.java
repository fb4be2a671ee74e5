package com.github.gzuliyujiang.hgv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.github.gzuliyujiang.hgv.databinding.HgvLayoutBinding;

import java.util.List;

/**
 * Horizontally scrolling grid of readings (hgv_layout): a fixed number of rows, a set number of
 * cells per screen width, and a SeekBar under it whose progress follows the scroll offset.
 */
public class DevicesHomeGridViewAdapter extends LinearLayout {
    private final HgvLayoutBinding binding;

    public DevicesHomeGridViewAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = HgvLayoutBinding.inflate(LayoutInflater.from(context), this);
        binding.hgvIndicator.setOnTouchListener((v, e) -> true);
        binding.hgvScroll.setOnScrollListener(x -> {
            binding.hgvIndicator.setMax(
                    Math.max(0, binding.hgvGrid.getWidth() - binding.hgvScroll.getWidth()));
            binding.hgvIndicator.setProgress(x);
        });
    }

    /** Lays the items out row by row in `rows` rows, each cell 1/columns of the screen width. */
    public void setData(List<IconTextItem> items, int rows, int columns, Context context) {
        int cellWidth = getResources().getDisplayMetrics().widthPixels / columns;
        int numColumns = (items.size() + rows - 1) / rows;
        GridView grid = binding.hgvGrid;
        grid.setLayoutParams(
                new FrameLayout.LayoutParams(cellWidth * numColumns, LayoutParams.WRAP_CONTENT));
        grid.setColumnWidth(cellWidth);
        grid.setStretchMode(GridView.NO_STRETCH);
        grid.setNumColumns(numColumns);
        grid.setAdapter(new IconTextAdapter(items, context));
    }

    public ExHorizontalScrollView getScrollView() {
        return binding.hgvScroll;
    }

    public SeekBar getSeekBar() {
        return binding.hgvIndicator;
    }
}
