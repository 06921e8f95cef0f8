/*
 * Data shape of a paged list reply: a code, page and pagecount values, and a list of ListBean
 * entries, each carrying the vod_ and type_ fields of one item. Public fields with matching
 * getters and setters let JSON mappers fill it through either fields or bean accessors.
 */
package top.caldevex.jumao.Bean;

import java.util.List;

public class JuMaoBean {

    public int code;
    public int page;
    public int pagecount;
    /**
     * Null until setList is called or a mapper fills it, so check it before iterating.
     */
    public List<ListBean> list;

    public int getCode() {
        return code;
    }

    public int getPage() {
        return page;
    }

    public int getPagecount() {
        return pagecount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagecount(int pagecount) {
        this.pagecount = pagecount;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so instances can be created without an enclosing JuMaoBean.
     */
    public static class ListBean {

        /**
         * type_id and vod_id are the only int fields; every other field, including vod_score and
         * vod_year, is a String and needs parsing before numeric comparison or sorting.
         */
        public int type_id;
        public String type_name;
        public String vod_actor;
        public String vod_area;
        public String vod_content;
        public String vod_director;
        public String vod_down_server;
        public int vod_id;
        public String vod_name;
        public String vod_pic;
        public String vod_play_from;
        public String vod_play_url;
        public String vod_remarks;
        public String vod_score;
        public String vod_time;
        public String vod_year;

        public int getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getVod_actor() {
            return vod_actor;
        }

        public String getVod_area() {
            return vod_area;
        }

        public String getVod_content() {
            return vod_content;
        }

        public String getVod_director() {
            return vod_director;
        }

        public String getVod_down_server() {
            return vod_down_server;
        }

        public int getVod_id() {
            return vod_id;
        }

        public String getVod_name() {
            return vod_name;
        }

        public String getVod_pic() {
            return vod_pic;
        }

        public String getVod_play_from() {
            return vod_play_from;
        }

        public String getVod_play_url() {
            return vod_play_url;
        }

        public String getVod_remarks() {
            return vod_remarks;
        }

        public String getVod_score() {
            return vod_score;
        }

        public String getVod_time() {
            return vod_time;
        }

        public String getVod_year() {
            return vod_year;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setVod_actor(String vod_actor) {
            this.vod_actor = vod_actor;
        }

        public void setVod_area(String vod_area) {
            this.vod_area = vod_area;
        }

        public void setVod_content(String vod_content) {
            this.vod_content = vod_content;
        }

        public void setVod_director(String vod_director) {
            this.vod_director = vod_director;
        }

        public void setVod_down_server(String vod_down_server) {
            this.vod_down_server = vod_down_server;
        }

        public void setVod_id(int vod_id) {
            this.vod_id = vod_id;
        }

        public void setVod_name(String vod_name) {
            this.vod_name = vod_name;
        }

        public void setVod_pic(String vod_pic) {
            this.vod_pic = vod_pic;
        }

        public void setVod_play_from(String vod_play_from) {
            this.vod_play_from = vod_play_from;
        }

        public void setVod_play_url(String vod_play_url) {
            this.vod_play_url = vod_play_url;
        }

        public void setVod_remarks(String vod_remarks) {
            this.vod_remarks = vod_remarks;
        }

        public void setVod_score(String vod_score) {
            this.vod_score = vod_score;
        }

        public void setVod_time(String vod_time) {
            this.vod_time = vod_time;
        }

        public void setVod_year(String vod_year) {
            this.vod_year = vod_year;
        }
    }
}
