/*
 * Plain holder pairing a url with a sharpnes label; it does not extend LitePalSupport, so it is
 * not a LitePal table.
 */
package top.caldevex.jumao.Bean;

public class DetailsBean {
    public String url;
    public String sharpnes;

    public String getSharpnes() {
        return sharpnes;
    }

    public String getUrl() {
        return url;
    }

    public void setSharpnes(String sharpnes) {
        this.sharpnes = sharpnes;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
