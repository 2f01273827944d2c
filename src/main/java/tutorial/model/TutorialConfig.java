package tutorial.model;

import java.util.List;

/**
 * What the tutorial shows: its option pages, in order, and the app info of the last page. The app that
 * subclasses the tutorial activity builds it.
 */
public class TutorialConfig {
    private final List<Page> pages;
    private final AppInfo appInfo;

    public TutorialConfig(List<Page> pages, AppInfo appInfo) {
        this.pages = pages;
        this.appInfo = appInfo;
    }

    public List<Page> getPages() {
        return pages;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /** One option page: icon, title and up to six option labels (a missing one keeps the layout's). */
    public static class Page {
        private final int iconRes;
        private final String title;
        private final String[] options;

        public Page(int iconRes, String title, String... options) {
            this.iconRes = iconRes;
            this.title = title;
            this.options = options;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }

        private String option(int index) {
            return index < options.length ? options[index] : null;
        }

        public String getOption1() {
            return option(0);
        }

        public String getOption2() {
            return option(1);
        }

        public String getOption3() {
            return option(2);
        }

        public String getOption4() {
            return option(3);
        }

        public String getOption5() {
            return option(4);
        }

        public String getOption6() {
            return option(5);
        }
    }

    /** The last page's app icon, background picture and texts. */
    public static class AppInfo {
        private final int iconRes;
        private final int backgroundRes;
        private final String title;
        private final String subtitle;
        private final String appName;

        public AppInfo(int iconRes, int backgroundRes, String title, String subtitle, String appName) {
            this.iconRes = iconRes;
            this.backgroundRes = backgroundRes;
            this.title = title;
            this.subtitle = subtitle;
            this.appName = appName;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getAppName() {
            return appName;
        }
    }
}
