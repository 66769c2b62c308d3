/*
 * Declares no mipmap resource ids.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

public final class R$mipmap {
}
