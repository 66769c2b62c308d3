package com.caldatix.heartstikers.emojigif.whatsapp;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldatix.heartstikers.emojigif.whatsapp.adapter.StikersLbgeListAdapter;
import com.caldatix.heartstikers.emojigif.whatsapp.res.R;
import com.caldatix.heartstikers.emojigif.whatsapp.stiker.LoveBgeStickerPack;

/**
 * Grid of the stickers of the pack in "Stiker". The pack is absent when the home tile was tapped
 * before the packs loaded; the grid is then empty.
 */
public class ActivityLBGEStikersList extends BaseLBGEActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        LoveBgeStickerPack stickerPack = bundle.getParcelable("Stiker");
        int clickTag = bundle.getInt("ClickTag", 0);
        setContentWithTitle(R.layout.list_grid, "Stickers");
        RecyclerView recyclerView = findViewById(R.id.grid);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new StikersLbgeListAdapter(this, getLayoutInflater(), stickerPack, clickTag));
    }
}
