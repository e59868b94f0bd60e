package com.zennora.reader.jinshu.module_novel.data.bean;

import e4.c_2;

import java.util.List;

/**
 * 小说分类列表数据实体类
 */
public class NovelTagListBean {

    @c_2("title")
    private String title;
    @c_2("detailkey")
    private String detailkey;
    @c_2("options")
    private OptionsDTO options;
    @c_2("sorts")
    private List<SortsDTO> sorts;
    @c_2("filters")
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

    /**
     * Options block. maxCount is the count the toast text goes with; this class does not enforce
     * it.
     */
    public static class OptionsDTO {

        @c_2("max_count")
        private Integer maxCount;
        @c_2("toast")
        private String toast;
        @c_2("items")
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
         * One selectable option with its id, display name and type.
         */
        public static class ItemsDTO {

            @c_2("id")
            private Integer id;
            @c_2("name")
            private String name;
            @c_2("type")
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

    /**
     * A sort choice: field is the value behind it, and name is the label shown for it.
     */
    public static class SortsDTO {

        @c_2("field")
        private String field;
        @c_2("name")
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

    /**
     * A filter group: parameter names the filter, and each item supplies one value for it.
     */
    public static class FiltersDTO {

        @c_2("name")
        private String name;
        @c_2("parameter")
        private String parameter;
        @c_2("items")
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

        /**
         * One filter value; it has the suffix X so it does not clash with OptionsDTO.ItemsDTO.
         */
        public static class ItemsDTOX {

            @c_2("name")
            private String name;
            @c_2("value")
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
