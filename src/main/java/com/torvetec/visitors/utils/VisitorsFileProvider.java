package com.torvetec.visitors.utils;

import androidx.core.content.FileProvider;

/**
 * <pre>
 *     desc  描述：FileProvider子类
 * </pre>
 */
public class VisitorsFileProvider extends FileProvider {
    // 空实现继承FileProvider
}
