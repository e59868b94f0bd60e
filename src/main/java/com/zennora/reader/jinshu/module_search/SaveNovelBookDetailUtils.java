/*
 * Turns one search match into a stored detail record, chosen by the match's type string. Novel and
 * audio matches become a BookDetailCopy saved through NovelApiUtil.saveNovelDetail, and video
 * matches become a TheaterDetailCopy saved through TheaterApiUtil.saveTheaterDetail, each passed
 * as a Gson JSON string. Any other type, or a null type, saves nothing.
 */
package com.zennora.reader.jinshu.module_search;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.router.novelapi.NovelApiUtil;
import com.zennora.reader.jinshu.lib_common.router.wsapi.TheaterApiUtil;
import com.zennora.reader.jinshu.module_search.data.bean.BookDetailCopy;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultBean;
import com.zennora.reader.jinshu.module_search.data.bean.TheaterDetailCopy;

public class SaveNovelBookDetailUtils {
    /**
     * matchesBean must be non-null. Its collection id is parsed with Integer.parseInt without a
     * guard, so a null or non-numeric id throws NumberFormatException and nothing is saved.
     */
    public static void saveBookDetail(SearchResultBean.Match matchesBean) {
        if ("novel".equals(matchesBean.getType())) {
            BookDetailCopy bookDetailBean = new BookDetailCopy();
            bookDetailBean.setId(Integer.parseInt(matchesBean.getCollection_id()));
            bookDetailBean.setName(matchesBean.getCollection_name());
            // The description is always saved as an empty string in both book branches.
            bookDetailBean.setDescription("");
            bookDetailBean.setCover(matchesBean.getCollection_cover());
            bookDetailBean.setFinish(matchesBean.getFinish());
            bookDetailBean.setRead_count(matchesBean.getRead_count());
            bookDetailBean.setChapter_count(matchesBean.getFeed_number());
            // audio_flag separates the two book branches: 0 here and 1 in the audio branch.
            bookDetailBean.setAudio_flag(0);
            // Seconds rather than milliseconds, truncated by integer division: 12,345 ms becomes
            // 12.
            bookDetailBean.setLast_update_timestamp(System.currentTimeMillis() / 1000);
            // The word count comes only from ext; with no ext it is left unset.
            if (matchesBean.getExt() != null) {
                bookDetailBean.setWord_count(matchesBean.getExt().getWord_count());
            }
            NovelApiUtil.saveNovelDetail(new Gson().toJson(bookDetailBean));
        } else if ("audio".equals(matchesBean.getType())) {
            BookDetailCopy bookDetailBean = new BookDetailCopy();
            bookDetailBean.setId(Integer.parseInt(matchesBean.getCollection_id()));
            bookDetailBean.setName(matchesBean.getCollection_name());
            bookDetailBean.setDescription("");
            bookDetailBean.setCover(matchesBean.getCollection_cover());
            bookDetailBean.setChapter_count(matchesBean.getFeed_number());
            bookDetailBean.setFinish(matchesBean.getFinish());
            bookDetailBean.setAudio_flag(1);
            bookDetailBean.setLast_update_timestamp(System.currentTimeMillis() / 1000);
            // Audio matches take the audio book id from ext instead of a word count, and no read
            // count is set.
            if (matchesBean.getExt() != null) {
                bookDetailBean.setAudio_book_id(matchesBean.getExt().getAudio_book_id());
            }
            NovelApiUtil.saveNovelDetail(new Gson().toJson(bookDetailBean));
        } else if ("video".equals(matchesBean.getType())) {
            TheaterDetailCopy theaterDetailBean = new TheaterDetailCopy();
            theaterDetailBean.setId(Integer.parseInt(matchesBean.getCollection_id()));
            theaterDetailBean.setTitle(matchesBean.getCollection_name());
            theaterDetailBean.setCover(matchesBean.getCollection_cover());
            theaterDetailBean.setEpisode_number(matchesBean.getFeed_number());
            // Unlike the collection id, a bad feed id is tolerated: any parse failure, including a
            // null feed id, stores 0.
            try {
                theaterDetailBean.setFeed_id(Long.parseLong(matchesBean.getFeed_id()));
            } catch (Exception e) {
                theaterDetailBean.setFeed_id(0L);
            }
            theaterDetailBean.setLast_update_timestamp(System.currentTimeMillis() / 1000);
            TheaterApiUtil.saveTheaterDetail(new Gson().toJson(theaterDetailBean));
        }
    }
}
