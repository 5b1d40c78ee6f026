package app.parse.catalog;

import app.data.model.content.PackItem;

import com.parse.ParseClassName;

/**
 * Mods content items
 */
@ParseClassName("Mods")
public class ModsCategory
extends PackItem {
}
