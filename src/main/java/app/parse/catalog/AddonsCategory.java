package app.parse.catalog;

import app.data.model.content.PackItem;

import com.parse.ParseClassName;

/**
 * Addons content items
 */
@ParseClassName("Addons")
public class AddonsCategory
extends PackItem {
}
