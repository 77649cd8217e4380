/*
 * Holds one selectable language: its display name, the locale code that SettingsFragment saves,
 * and a flag drawable id.
 */
package com.dorrevel.android;

class LanguageItem {
  final SettingsFragment owner;
  public String name;
  public String code;
  public int flagResId;

  public LanguageItem(SettingsFragment owner, String name, String code, int flagResId) {
    super();
    this.owner = owner;
    this.name = name;
    this.code = code;
    this.flagResId = flagResId;
  }
}
