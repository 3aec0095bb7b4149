/*
 * Lets the user edit one contact-and-address entry for a city delivery order and returns it to the
 * screen that launched it. The launch intent chooses between the pickup side and the other side,
 * and pre-fills the name, phone, detail and address. Tapping the address row opens
 * MapPointActivity. Its result fills the address text and the two coordinate fields. Both the
 * pre-fill and the map result write addressLat and addressLon, which submit then requires to be
 * non-empty.
 */
package org.lorbeto.cmhz.ui.express

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import org.lorbeto.cmhz.BaseUI
import org.lorbeto.cmhz.R
import org.lorbeto.cmhz.databinding.ActivitySendPartsCityAddressBinding
import org.lorbeto.cmhz.utils.CommonUtils

class SendPartsCityAddressActivity : BaseUI() {

    private lateinit var sendPartCityAddressBinding: ActivitySendPartsCityAddressBinding
    /**
     * Accepts the map picker's result only when it is RESULT_OK and carries data. It copies the
     * chosen address into the text field and stores its coordinates, so a cancelled pick leaves
     * the previous address and coordinates unchanged.
     */
    private val selectAddress =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                val address = it.data?.getStringExtra("address")
                val lat = it.data?.getStringExtra("addressLat")
                val lon = it.data?.getStringExtra("addressLon")
                sendPartCityAddressBinding.actvAddress.setText(address)
                addressLat = lat!!
                addressLon = lon!!
            }
        }
    /**
     * Coordinates are kept as strings. An empty value means no address has been chosen yet, which
     * submit rejects.
     */
    private var addressLat = ""
    private var addressLon = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPartCityAddressBinding = ActivitySendPartsCityAddressBinding.inflate(layoutInflater)
        setContentView(sendPartCityAddressBinding.root)
        initView()
    }

    private fun initView() {
        sendPartCityAddressBinding.toolbar.setNavigationOnClickListener { finish() }
        // Only the exact value "top" selects the pickup labels. Any other value, including a
        // missing extra, gets the recipient labels.
        if (intent.getStringExtra("type") == "top") {
            sendPartCityAddressBinding.mtvTitle.setText("取件信息")
            sendPartCityAddressBinding.actvNameTitle.setText(getString(R.string.text_sendparts_name))
            sendPartCityAddressBinding.acetUser.setHint(getString(R.string.text_sendparts_name_hint))
            sendPartCityAddressBinding.actvPhoneTitle.setText(getString(R.string.text_sendparts_phone))
            sendPartCityAddressBinding.acetPhone.setHint(getString(R.string.text_sendparts_phone_hint))
            sendPartCityAddressBinding.actvAddressTitle.setText(getString(R.string.text_sendparts_address))
        } else {
            sendPartCityAddressBinding.mtvTitle.setText("送件信息")
            sendPartCityAddressBinding.actvNameTitle.setText(getString(R.string.text_received_name))
            sendPartCityAddressBinding.acetUser.setHint(getString(R.string.text_received_name_hint))
            sendPartCityAddressBinding.actvPhoneTitle.setText(getString(R.string.text_received_phone))
            sendPartCityAddressBinding.acetPhone.setHint(getString(R.string.text_received_phone_hint))
            sendPartCityAddressBinding.actvAddressTitle.setText(getString(R.string.text_received_address))
        }
        sendPartCityAddressBinding.actvDetailTitle.setText("详细地址")
        sendPartCityAddressBinding.acetDetail.setHint("请填写详细地址")
        sendPartCityAddressBinding.acetUser.setText(intent.getStringExtra("name"))
        sendPartCityAddressBinding.acetPhone.setText(intent.getStringExtra("phone"))
        sendPartCityAddressBinding.acetDetail.setText(intent.getStringExtra("detail"))
        // The coordinates are read from the extras only when a non-empty address was passed in.
        // Otherwise they stay empty and the field shows a hint instead.
        if (intent.getStringExtra("address") != null && intent.getStringExtra("address") != "") {
            sendPartCityAddressBinding.actvAddress.setText(intent.getStringExtra("address"))
            addressLat = intent.getStringExtra("addressLat")!!
            addressLon = intent.getStringExtra("addressLon")!!
        } else {
            sendPartCityAddressBinding.actvAddress.setHint("请选择地址")
        }
        // Sends an empty type and forwards the caller's logistics_type to the picker. The picker's
        // answer arrives in selectAddress.
        sendPartCityAddressBinding.llcAddress.setOnClickListener {
            val intentMapPoint = Intent(this, MapPointActivity::class.java)
            intentMapPoint.putExtra("type","")
            intentMapPoint.putExtra("logistics_type",intent.getStringExtra("logistics_type"))
            selectAddress.launch(intentMapPoint)
        }
        sendPartCityAddressBinding.mbSubmit.setOnClickListener {
            submit()
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast. If everything
     * passes, it returns extras under the same keys the caller uses for pre-filling, so the result
     * can be passed back in to edit the entry again.
     */
    private fun submit() {
        if (sendPartCityAddressBinding.acetUser.text!!.isEmpty()) {
            CommonUtils.sendToast("请填写姓名")
            return
        }
        // Phone numbers must have exactly 11 digits
        if (sendPartCityAddressBinding.acetPhone.text!!.isEmpty() ||
            sendPartCityAddressBinding.acetPhone.text!!.length != 11
        ) {
            CommonUtils.sendToast("请填写正确的手机号")
            return
        }
        // A typed or leftover address text is not enough on its own: coordinates from the pre-fill
        // or the map pick must also be present.
        if (sendPartCityAddressBinding.actvAddress.text!!.isEmpty() ||
            addressLat.isEmpty() || addressLon.isEmpty()
        ) {
            CommonUtils.sendToast("请选择地址")
            return
        }
        if (sendPartCityAddressBinding.acetDetail.text!!.isEmpty()) {
            CommonUtils.sendToast("请填写详细地址")
            return
        }
        val intent = Intent()
        // Echoes the incoming type back so the caller can tell which side, pickup or recipient,
        // this result belongs to.
        intent.putExtra("type", this.intent.getStringExtra("type"))
        intent.putExtra("name", sendPartCityAddressBinding.acetUser.text.toString())
        intent.putExtra("phone", sendPartCityAddressBinding.acetPhone.text.toString())
        intent.putExtra("address", sendPartCityAddressBinding.actvAddress.text)
        intent.putExtra("detail", sendPartCityAddressBinding.acetDetail.text.toString())
        intent.putExtra("addressLat", addressLat)
        intent.putExtra("addressLon", addressLon)
        // The result must be set before finish so that it reaches the caller.
        setResult(RESULT_OK, intent)
        finish()
    }
}
