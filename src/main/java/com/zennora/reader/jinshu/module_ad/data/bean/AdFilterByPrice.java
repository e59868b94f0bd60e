/*
 * Holds a price-filter configuration as a tree of plain beans: a list of scenes, each with a scene
 * string, an integer pirce and its own list of ad positions carrying a position id and an integer
 * price. Only getters, setters and toString are present, so nothing here compares or checks the
 * prices.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import java.io.Serializable;
import java.util.List;

public class AdFilterByPrice implements Serializable {

    /**
     * Null until set; the getter returns the stored list itself, so callers share and can change
     * the same list.
     */
    private List<SceneList> scene_list;


    public List<SceneList> getScene_list() {
        return scene_list;
    }

    public void setScene_list(List<SceneList> scene_list) {
        this.scene_list = scene_list;
    }

    @Override
    public String toString() {
        // List.toString calls each element's toString, so the output nests SceneList and AdPos
        // text inside this one.
        return "AdFilterByPrice{" +
               "scene_list=" + scene_list +
               '}';
    }

    /**
     * One scene entry: the scene string and pirce apply to the whole entry, and ad_pos lists its
     * positions.
     */
    public static class SceneList {

        private String scene;
        private int pirce;
        private List<AdPos> ad_pos;

        public List<AdPos> getAd_pos() {
            return ad_pos;
        }

        public int getPirce() {
            return pirce;
        }

        public String getScene() {
            return scene;
        }

        public void setAd_pos(List<AdPos> ad_pos) {
            this.ad_pos = ad_pos;
        }

        public void setPirce(int pirce) {
            this.pirce = pirce;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        @Override
        public String toString() {
            return "SceneList{" +
                   "scene='" + scene + '\'' +
                   ", pirce=" + pirce +
                   ", ad_pos=" + ad_pos +
                   '}';
        }

        /**
         * One ad position with its own price, separate from the scene-level pirce.
         */
        public static class AdPos {

            private String posid;
            private int price;

            public String getPosid() {
                return posid;
            }

            public int getPrice() {
                return price;
            }

            public void setPosid(String posid) {
                this.posid = posid;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            @Override
            public String toString() {
                return "AdPos{" +
                       "posid='" + posid + '\'' +
                       ", price=" + price +
                       '}';
            }
        }
    }
}
