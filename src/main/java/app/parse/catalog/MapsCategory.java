package app.parse.catalog;

import app.data.model.content.PackItem;

import com.parse.ParseClassName;

/**
 * Maps content items
 */
@ParseClassName("Maps")
public class MapsCategory
extends PackItem {
}
