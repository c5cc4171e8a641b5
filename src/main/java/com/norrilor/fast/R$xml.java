/*
 * Gives eleven XML resource names fixed int identifiers, from 2131951616 to 2131951626, one step
 * apart in declaration order. It follows the same generated-R shape as the string table and holds
 * only static constants, with no logic.
 */
package com.norrilor.fast;

public final class R$xml {
    public static final int app_widget_provider = 2131951616;
    public static final int bd_file_paths = 2131951617;
    public static final int file_path = 2131951618;
    public static final int file_paths = 2131951619;
    public static final int gdt_file_path = 2131951620;
    public static final int image_share_filepaths = 2131951621;
    public static final int kj_file_paths = 2131951622;
    public static final int network_security_config = 2131951623;
    public static final int tt_file_paths = 2131951624;
    public static final int util_code_provider_paths = 2131951625;
    public static final int web_files_public = 2131951626;

    private R$xml() {
    }
}
