/*
 * An immutable value for one sliding-menu row: its code, its kind (the tests use "MENU_ITEM" and
 * "MENU_CATEGORY"), its title and its icon resource.
 */
package com.lorderel.reader.comps;

public class MenuItem {

	private int id;
	private String code;
	private String typeMenu;
	private String title;
	private int iconRes;

	public MenuItem(int id, String code, String typeMenu, String title, int iconRes) {
		this.id = id;
		this.code = code;
		this.typeMenu = typeMenu;
		this.title = title;
		this.iconRes = iconRes;
	}

	public String getCode() {
		return code;
	}

	public String getTypeMenu() {
		return typeMenu;
	}

	public String getTitle() {
		return title;
	}

	public int getIconRes() {
		return iconRes;
	}
}
