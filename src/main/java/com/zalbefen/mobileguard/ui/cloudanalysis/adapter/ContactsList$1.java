/*
 * Empty class with no fields or methods, declared beside ContactsList.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis.adapter;

class ContactsList$1
{
}
