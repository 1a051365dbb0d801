/*
 * Holds a two-level tree. Each category has a name, a select flag and a list of project types, and
 * each type has a long id, a name and its own select flag. Both levels have setSelect, and setting
 * one flag changes neither its parent, its children nor its siblings.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * Answer of projectType: the project categories, each with its project types.
 */
public class ResponseProjectType extends TempResponse {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        private boolean select;
        private List<ProjectListEntity> projectList;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ProjectListEntity> getProjectList() {
            return projectList;
        }

        public static class ProjectListEntity {
            private long id;
            private String name;
            private boolean select;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
