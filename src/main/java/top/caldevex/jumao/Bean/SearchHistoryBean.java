/*
 * LitePal model row holding one search text. id has only a getter, while text has both a getter
 * and a setter.
 */
package top.caldevex.jumao.Bean;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal table of search history rows, one query text each.
 */
public class SearchHistoryBean extends LitePalSupport {
    public int id;
    public String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
