package com.example.administrator.livezhengren.view.bottom;

import android.view.View;

public interface OnBottomNavigatorItemClickListener {
    void onItemClick(int position, View view);
}
