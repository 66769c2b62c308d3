package com.caldatix.heartstikers.emojigif.whatsapp;

/**
 * Banner model of the detail screen: one GIF, by its drawable id.
 */
public class GifLbgeDetailModule {
    public int gifId;

    public GifLbgeDetailModule(int gifId) {
        this.gifId = gifId;
    }
}
