package com.quavafen.template.module.withdraw.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder

class `WithDrawProcessActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WithDrawProcessActivity
    substitute.success = substitute.intent.getBooleanExtra(StringDecoder.decode(""), substitute.success)
    substitute.amount = substitute.intent.getDoubleExtra(StringDecoder.decode(""), substitute.amount)
    substitute.withDrawLevel = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.withDrawLevel)
    substitute.withdrawType = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.withdrawType)
    substitute.curAmount = substitute.intent.getDoubleExtra(StringDecoder.decode(""), substitute.curAmount)
    substitute.selectPos = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.selectPos)
  }
}
