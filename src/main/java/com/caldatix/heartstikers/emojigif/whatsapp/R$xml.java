/*
 * Declares no XML resource ids.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

public final class R$xml {
}
