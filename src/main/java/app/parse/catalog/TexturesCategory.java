package app.parse.catalog;

import app.data.model.content.PackItem;

import com.parse.ParseClassName;

/**
 * Textures content items
 */
@ParseClassName("Textures")
public class TexturesCategory
extends PackItem {
}
