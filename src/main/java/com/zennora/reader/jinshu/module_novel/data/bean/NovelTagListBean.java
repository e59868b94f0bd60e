/*
 * Holds the Gson-mapped configuration for a novel category listing. It has a title, a detail key,
 * an options block, a list of sort choices and a list of filter groups. The options block holds
 * its own items together with a boxed max count and toast text. Each sort pairs a display name
 * with a field string, and each filter group pairs a name and a parameter with a list of named
 * integer values. Every list and nested object stays null when its key is absent, so callers must
 * check before iterating.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 小说分类列表数据实体类
 */
public class NovelTagListBean {

    @SerializedName("title")
    private String title;
    @SerializedName("detailkey")
    private String detailkey;
    /**
     * Single object rather than a list; null if the options key is missing.
     */
    @SerializedName("options")
    private OptionsDTO options;
    @SerializedName("sorts")
    private List<SortsDTO> sorts;
    @SerializedName("filters")
    private List<FiltersDTO> filters;

    public String getDetailkey() {
        return detailkey;
    }

    public List<FiltersDTO> getFilters() {
        return filters;
    }

    public OptionsDTO getOptions() {
        return options;
    }

    public List<SortsDTO> getSorts() {
        return sorts;
    }

    public String getTitle() {
        return title;
    }

    public void setDetailkey(String detailkey) {
        this.detailkey = detailkey;
    }

    public void setFilters(List<FiltersDTO> filters) {
        this.filters = filters;
    }

    public void setOptions(OptionsDTO options) {
        this.options = options;
    }

    public void setSorts(List<SortsDTO> sorts) {
        this.sorts = sorts;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class OptionsDTO {

        /**
         * Boxed, so an absent max_count is null; nothing in this class enforces it against the
         * size of items.
         */
        @SerializedName("max_count")
        private Integer maxCount;
        @SerializedName("toast")
        private String toast;
        @SerializedName("items")
        private List<ItemsDTO> items;

        public List<ItemsDTO> getItems() {
            return items;
        }

        public Integer getMaxCount() {
            return maxCount;
        }

        public String getToast() {
            return toast;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public void setMaxCount(Integer maxCount) {
            this.maxCount = maxCount;
        }

        public void setToast(String toast) {
            this.toast = toast;
        }

        /**
         * Shares its simple name with NovelTagContentBean.ItemsDTO but is a different, smaller
         * type; refer to it by its qualified nested name to avoid mixing the two.
         */
        public static class ItemsDTO {

            @SerializedName("id")
            private Integer id;
            @SerializedName("name")
            private String name;
            @SerializedName("type")
            private Integer type;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Integer getType() {
                return type;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(Integer type) {
                this.type = type;
            }
        }
    }

    public static class SortsDTO {

        /**
         * Raw field string from the server, kept exactly as delivered; name is the separately
         * mapped display text.
         */
        @SerializedName("field")
        private String field;
        @SerializedName("name")
        private String name;

        public String getField() {
            return field;
        }

        public String getName() {
            return name;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class FiltersDTO {

        @SerializedName("name")
        private String name;
        /**
         * Separate string from name; each filter group carries both, with its values in items.
         */
        @SerializedName("parameter")
        private String parameter;
        /**
         * The element type is ItemsDTOX, the filter value class below, not OptionsDTO.ItemsDTO.
         */
        @SerializedName("items")
        private List<ItemsDTOX> items;

        public List<ItemsDTOX> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }

        public String getParameter() {
            return parameter;
        }

        public void setItems(List<ItemsDTOX> items) {
            this.items = items;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public static class ItemsDTOX {

            @SerializedName("name")
            private String name;
            /**
             * Boxed Integer, so an absent value gives null, and unboxing it into an int throws.
             */
            @SerializedName("value")
            private Integer value;

            public String getName() {
                return name;
            }

            public Integer getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(Integer value) {
                this.value = value;
            }
        }
    }
}
