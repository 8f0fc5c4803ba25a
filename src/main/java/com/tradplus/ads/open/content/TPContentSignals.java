/*
 * Collects content genres, duration and rating for an ad request and turns them into load
 * parameters. A Builder gathers the raw values, and build trims the genres and drops null or blank
 * ones. The resulting object is immutable. toLoadParamMap only emits keys when isValid passes, so
 * callers get either all three entries or none.
 */
package com.tradplus.ads.open.content;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TPContentSignals {
    private final List<String> genres;
    private final int durationSeconds;
    private final int contentRating;
    /**
     * Kept apart from contentRating so that a rating of 0 set on purpose can be told from one
     * never set, since isValid requires this flag.
     */
    private final boolean contentRatingSet;

    private TPContentSignals(List<String> genres, int durationSeconds, int contentRating, boolean contentRatingSet) {
        // A null list becomes an empty one, so getGenres never returns null; otherwise callers get
        // a read-only view.
        this.genres = genres == null ? Collections.emptyList() : Collections.unmodifiableList(genres);
        this.durationSeconds = durationSeconds;
        this.contentRating = contentRating;
        this.contentRatingSet = contentRatingSet;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static TPContentSignals of(String genre, int durationSeconds, int contentRating) {
        return builder()
                .genres(genre)
                .durationSeconds(durationSeconds)
                .contentRating(contentRating)
                .build();
    }

    public static TPContentSignals of(List<String> genres, int durationSeconds, int contentRating) {
        return builder()
                .genres(genres)
                .durationSeconds(durationSeconds)
                .contentRating(contentRating)
                .build();
    }

    public List<String> getGenres() {
        return genres;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public int getContentRating() {
        return contentRating;
    }

    /**
     * All four checks must hold; for example, genres ["drama"] with duration 0 fails, and so does
     * any object whose Builder never called contentRating.
     */
    public boolean isValid() {
        return !getGenres().isEmpty()
                && durationSeconds > 0
                && contentRatingSet
                && TPContentRatingHints.isSupported(contentRating);
    }

    public Map<String, Object> toLoadParamMap() {
        HashMap<String, Object> map = new HashMap<>();
        // An invalid object yields an empty map rather than partial keys, so content_genre,
        // content_len and content_contentrating always appear together.
        if (!isValid()) {
            return map;
        }

        map.put("content_genre", joinGenres(genres));
        map.put("content_len", durationSeconds);
        map.put("content_contentrating", contentRating);
        return map;
    }

    /**
     * Trims each genre, skips null or blank entries and joins the rest with commas, so [" news ",
     * null, "", "sport"] becomes "news,sport".
     */
    private static String joinGenres(List<String> genres) {
        StringBuilder builder = new StringBuilder();
        for (String genre : genres) {
            if (genre == null) {
                continue;
            }
            String value = genre.trim();
            if (value.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(value);
        }
        return builder.toString();
    }

    public static final class Builder {
        private final List<String> genres = new ArrayList<>();
        private int durationSeconds;
        private int contentRating;
        private boolean contentRatingSet;

        /**
         * Replaces any earlier genres rather than appending; a null array leaves the list empty,
         * and entries stay untrimmed until build.
         */
        public Builder genres(String... genres) {
            this.genres.clear();
            if (genres == null) {
                return this;
            }
            Collections.addAll(this.genres, genres);
            return this;
        }

        public Builder genres(List<String> genres) {
            this.genres.clear();
            if (genres != null) {
                this.genres.addAll(genres);
            }
            return this;
        }

        public Builder durationSeconds(int durationSeconds) {
            this.durationSeconds = durationSeconds;
            return this;
        }

        /**
         * Sets the flag even for 0, which is what lets isValid accept a rating that would
         * otherwise look unset.
         */
        public Builder contentRating(int contentRating) {
            this.contentRating = contentRating;
            this.contentRatingSet = true;
            return this;
        }

        /**
         * Copies the genres into a fresh list, trimming them and dropping nulls and blanks, so
         * later Builder changes do not reach the built object.
         */
        public TPContentSignals build() {
            ArrayList<String> normalizedGenres = new ArrayList<>();
            for (String genre : genres) {
                if (genre == null) {
                    continue;
                }
                String value = genre.trim();
                if (!value.isEmpty()) {
                    normalizedGenres.add(value);
                }
            }
            return new TPContentSignals(normalizedGenres, durationSeconds, contentRating, contentRatingSet);
        }
    }
}
