package lib.page.core;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Every getter may return null.
 */
public interface ContentInfo {

    /**
     * 컨텐츠 타이틀
     * @return Title
     */
    @Nullable
    String getTitle();
    /**
     * 컨텐츠 매시지
     * @return Message
     */
    @Nullable
    String getMessage();
    /**
     * 컨텐츠 문맥 정보
     * @return Tags
     */
    @Nullable
    List<String> getTags();
}
