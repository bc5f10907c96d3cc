/*
 * Empty type with no fields or methods.
 */
package com.zalbefen.mobileguard.ui.virus;

final class ScanFinishedActivity$MyFinishAdapter$ViewHolder
{
}
