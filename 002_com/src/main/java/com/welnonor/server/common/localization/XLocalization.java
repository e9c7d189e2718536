package com.welnonor.server.common.localization;

import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

/**
 * String을 언어에 맞게 처리할 클래스
 */
public interface XLocalization {
    /**
     * 예외처리 문구를 받아온다
     * @param e ClipServerException
     * @return 에러문구
     */
    public abstract String get(ClipServerException e);

    /**
     * 서버 결과 문구를 받아온다
     * @param resultCode ClipServerResult
     * @return 결과문구
     */
    public abstract String get(ClipServerResult resultCode);
}
