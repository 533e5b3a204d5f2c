/*
 * Represents one row of an FAQ list: either a section header with only a section id and name, or
 * an entry with a name, HTML and plain text within a section. Equality and hashing use the header
 * flag, section id, section name and entry name, and ignore html and text. Search keeps every
 * header and every entry that has no text.
 */
package de.cyrazo.homecontrol.core;

import android.text.TextUtils;

public class FAQItem {
    public final boolean isHeader;
    public final String sectionId;
    public final String sectionName;

    public final String name;
    public final String html;
    public final String text;

    public FAQItem(String sectionId, String sectionName) {
        this.sectionId = sectionId;
        this.sectionName = sectionName;

        this.name = null;
        this.html = null;
        this.text = null;

        this.isHeader = true;
    }

    public FAQItem(String sectionId, String name, String html, String text) {
        this.sectionId = sectionId;
        this.sectionName = null;

        this.name = name;
        this.html = html;
        this.text = text;

        this.isHeader = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FAQItem faqItem = (FAQItem) o;

        if (isHeader != faqItem.isHeader) return false;
        // sectionId is dereferenced without a null check, unlike the other compared fields, so it
        // must be non-null.
        if (!sectionId.equals(faqItem.sectionId)) return false;
        if (sectionName != null ? !sectionName.equals(faqItem.sectionName) : faqItem.sectionName != null)
            return false;
        return name != null ? name.equals(faqItem.name) : faqItem.name == null;
    }

    @Override
    public int hashCode() {
        int result = sectionId.hashCode();
        result = 31 * result + (sectionName != null ? sectionName.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (isHeader ? 1 : 0);

        return result;
    }

    public boolean match(String query) {
        // Because && binds tighter than ||, this means: a header, or no text, or a non-empty query
        // found in the text regardless of case. An empty query therefore hides entries that have
        // text but keeps headers.
        return isHeader || text == null || !TextUtils.isEmpty(query) &&
                text.toLowerCase().contains(query.toLowerCase());
    }
}
