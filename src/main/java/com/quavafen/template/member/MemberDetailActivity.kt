package com.quavafen.template.member

import com.xm.ark.adcore.web.CommonWebViewActivity

/**
 * 会员页：在应用的网页页面里打开 [MemberManager.openMemberDetail] 给的会员网址。
 */
class MemberDetailActivity : CommonWebViewActivity()
