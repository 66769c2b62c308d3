/*
 * Declares no style resource ids.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

public final class R$style {
}
