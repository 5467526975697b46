package mvp.chw.com.hellocharts_library;

public final class R {
    private R() {
    }


    public static final class string {

        public static final int app_name = 0x7f0f0092;


        private string() {
        }


    }
 }
