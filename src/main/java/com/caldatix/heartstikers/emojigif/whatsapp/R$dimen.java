/*
 * Declares no dimension resource ids.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

public final class R$dimen {
}
