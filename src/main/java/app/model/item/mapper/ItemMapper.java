/*
 * Converts backend objects into the parcelable banner models that the UI uses. convertParseList
 * walks a mixed list: content objects go through convertItem, which switches on the kind to the
 * pack, server, skin or recommended converter; strings become TextItems; nested lists become
 * ListItems. convertAll does the same for posters through convertPoster. Both list converters
 * clear the list they are given, so callers must not reuse it.
 */
package app.model.item.mapper;

import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.parse.ParseObject;

import app.data.model.PosterModel;
import app.data.model.content.ContentItem;
import app.data.model.content.PackItem;
import app.data.model.content.RecommendedItem;
import app.data.model.content.ServerItem;
import app.model.item.BannerModel;
import app.model.item.BasicItem;
import app.model.item.DescribedItem;
import app.model.item.DetailItem;
import app.model.item.ListItem;
import app.model.item.SkinItem;
import app.model.item.SpannedItem;
import app.model.item.TextItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ItemMapper {

	public static List<BannerModel> convertAll(List<PosterModel> objects) {
		List<BannerModel> posterList = new ArrayList<BannerModel>(objects.size());
		for (PosterModel current : objects) {
			BannerModel item = convertPoster(current);
			posterList.add(item);
		}
		objects.clear();
		return posterList;
	}

	public static List<BannerModel> convertParseList(List<ParseObject> parseList) {
		List<BannerModel> itemList = new ArrayList<>(parseList.size());
		for (int i = 0; i < parseList.size(); i++) {
			// Each entry is first treated as a ContentItem, and a failed cast falls through to the
			// string and nested-list handling below.
			try {
				ContentItem current = (ContentItem) parseList.get(i);
				BannerModel item = convertItem(current);
				itemList.add(item);
			} catch (ClassCastException e) {
				Object entry = parseList.get(i);
				// Entries that are neither a ContentItem, a character sequence nor a list are
				// skipped and add nothing to the result.
				if (entry instanceof CharSequence) {
					CharSequence current = (String) entry;
					TextItem item = new TextItem(current.toString());
					itemList.add(item);
				} else if (entry instanceof List) {
					// Nested lists hold recommended items.
					ArrayList<RecommendedItem> parseItems = (ArrayList<RecommendedItem>) entry;
					ArrayList<BannerModel> nestedItems = new ArrayList<>(parseItems.size());
					for (int y = 0; y < parseItems.size(); y++) {
						RecommendedItem current = parseItems.get(y);
						// Type 5 marks nested recommended entries, which makes convertRecommended
						// take the square banner instead of the native one.
						BannerModel nestedItem = convertRecommended(current, 5);
						nestedItems.add(nestedItem);
					}
					ListItem item = new ListItem(nestedItems);
					itemList.add(item);
				}
			}
		}
		parseList.clear();
		return itemList;
	}

	/**
	 * Returns null when the kind matches none of the four cases, and convertParseList adds that
	 * null to its result as is.
	 */
	public static BannerModel convertItem(ContentItem parseItem) {
		BannerModel item = null;

		switch (parseItem.getKind()) {

			case SKIN: {
				app.data.model.content.SkinItem skinItem = (app.data.model.content.SkinItem) parseItem;
				item = convertSkin(skinItem);
				break;
			}

			case SERVER: {
				ServerItem serverItem = (ServerItem) parseItem;
				item = convertServer(serverItem);
				break;
			}

			case PACK: {
				PackItem packItem = (PackItem) parseItem;
				item = convertPack(packItem);
				break;
			}

			case RECOMMENDED: {
				RecommendedItem recommendedItem = (RecommendedItem) parseItem;
				item = convertRecommended(recommendedItem, 6);
				break;
			}
		}
		return item;
	}

	/**
	 * Maps a pack into a SpannedItem: the version text becomes the title, coloured blue when
	 * non-empty, and the upper-cased tags text becomes the description.
	 */
	private static BannerModel convertPack(PackItem parseItem) {
		String tagsText = parseItem.getTagsText();
		String creatorText = parseItem.getCreator();

		String version = parseItem.getVersionText();
		SpannableString spannedVersion = null;
		if (!version.isEmpty()) {
			spannedVersion = new SpannableString(version);
			spannedVersion.setSpan(new ForegroundColorSpan(Color.parseColor("#3F84C7")), 0,
					spannedVersion.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		SpannableString spannedTags = null;
		if (tagsText != null) {
			spannedTags = new SpannableString(tagsText.toUpperCase());
		}

		// Adds a label unless the text already contains it: "ExampleTeam" becomes "Creators:
		// ExampleTeam", while "Creators: ExampleTeam" is left unchanged.
		if (creatorText != null
				&& !creatorText.contains("Creator"))
			creatorText = "Creators: " + parseItem.getCreator();

		return new SpannedItem(parseItem.getObjectId(), parseItem.getName(), parseItem.getDescription(), spannedVersion, spannedTags, parseItem.getImage(0), parseItem.getImages(), creatorText, parseItem.getFile());
	}

	/**
	 * Returns null for a null location and treats a two-letter value as an ISO country code. Any
	 * other value is matched against English country names.
	 */
	private static Uri countryFlagUri(String location) {

		if (location == null)
			return null;

		Uri uri = null;

		if (location.length() == 2) {
			uri = Uri.parse(flagIconUri(location.toLowerCase()));
		} else {
			// An unknown country yields an empty uri
			String flagPath = "";
			String[] isoCountries = Locale.getISOCountries();
			// Display names are compared case-insensitively, so "germany" matches code DE and
			// yields the de.png asset; the first match ends the search.
			for (String iso : isoCountries) {
				Locale countryLoc = new Locale("", iso);
				String display = countryLoc.getDisplayCountry(Locale.ENGLISH);
				if (display.toLowerCase().equals(location.toLowerCase())) {
					flagPath = flagIconUri(iso.toLowerCase());
					break;
				}
			}
			// With no match flagPath stays empty, so the caller gets a Uri parsed from an empty
			// string rather than null.
			uri = Uri.parse(flagPath);
		}
		return uri;
	}

	// Converts the ParseObject into a more universal UI model.
	// This model is the base for all UI view items.

	private static BannerModel convertRecommended(RecommendedItem parseItem, int type) {
		DetailItem uiModel = new DetailItem(parseItem.getObjectId(), type, parseItem.getName(), parseItem.getName(), parseItem.getVersion(), parseItem.getAppId(),
				type == 5 ? parseItem.getSquareBanner() : parseItem.getNativeBanner());
		return uiModel;

	}

	public static BannerModel convertPoster(PosterModel parseItem) {
		return new BasicItem(parseItem.getObjectId(), parseItem.getType(), parseItem.getBanner(), parseItem.getPosterId(), parseItem.getName());
	}

	// Helper functions

	private static BannerModel convertServer(ServerItem parseItem) {
		// Server items get a flag uri from the country and a players string such as "3/20" from
		// the current and max counts. A styled description is built only when an address is
		// present.
		Uri countryUri = countryFlagUri(parseItem.getCountry());
		String players = parseItem.getCurrentPlayers() + "/" + parseItem.getMaxPlayers();
		SpannableString description = null;
		String address = parseItem.getAddress(), port = "";
		if (address != null) {
			// "host:port"; an address with no colon keeps the empty port.
			String[] hostPort = address.split(":");
			address = hostPort[0];
			// Only the first two pieces of the colon split are used, so the port stays empty when
			// the address has no colon.
			port = hostPort.length > 1 ? hostPort[1] : port;

			description = new SpannableString(parseItem.getName() + "\n" + "Version: " + parseItem.getVersion() + " | "
					+ "Players: " + players);
			description.setSpan(new ForegroundColorSpan(Color.BLACK), 0, parseItem.getName().length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The offsets assume the literals above. For a 3-character name and version "1.2",
			// grey covers 3 to 12, the newline plus "Version:", and blue covers 12 to 16, the
			// space plus the version.
			int from = parseItem.getName().length();
			int to = parseItem.getName().length() + 9;
			ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#696969"));
			description.setSpan(color, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			to += parseItem.getVersion().length() + 1;
			description.setSpan(new ForegroundColorSpan(Color.parseColor("#3F84C7")), to - parseItem.getVersion().length() - 1, to,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Continuing the example, to becomes 19, so the separator " | " spans 16 to 19 and is
			// enlarged 1.3 times and painted black.
			to += 3;
			RelativeSizeSpan larger = new RelativeSizeSpan(1.3f);
			description.setSpan(larger, to - 3, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// Separator appearance:
			description.setSpan(new ForegroundColorSpan(Color.BLACK), to - 3, to,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ForegroundColorSpan color2 = new ForegroundColorSpan(Color.parseColor("#696969"));
			description.setSpan(color2, to, to + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The final blue span starts at to after adding 9, which is index 28 in the example,
			// and runs to the end so the player count is highlighted.
			to += 9;

			description.setSpan(new ForegroundColorSpan(Color.parseColor("#3F84C7")), to, description.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			// Without an address the description stays null and the address is passed on as an
			// empty string.
			address = "";
		}

		return new DescribedItem(parseItem.getObjectId(), parseItem.getName(), parseItem.getDescription(), parseItem.getBanner(),
				parseItem.getCountry(), parseItem.getVersion(), parseItem.getWebsite(), players, address, parseItem.getTagSummary(), countryUri,
				description, port);
	}

	private static BannerModel convertSkin(app.data.model.content.SkinItem parseItem) {
		return new SkinItem(parseItem.getObjectId(), parseItem.getTitle(), parseItem.getFile(), parseItem.getUrl(), parseItem.getFile());
	}

	/**
	 * Builds a uri into the bundled flag_icons assets and lower-cases the code so callers can pass
	 * any case.
	 */
	private static String flagIconUri(String countryCode) {
		return "file:///android_asset/flag_icons/" + countryCode.toLowerCase() + ".png";
	}

}
